/*
 * Coroutine body that makes the given account's group and conference the current ones. It first
 * calls GroupRepository.selectGroup with the screen, the account's groupGuid and the account. It
 * then tells the app-wide group repository to set the active conference from the same groupGuid
 * and the slug.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.sync.GroupRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SplashSaveAccountCoroutine extends i_2
implements Function2<Object, Object, Object> {
	public final SplashActivity activity;
	public final ChatMessageInfo account;

	public SplashSaveAccountCoroutine(Continuation continuation,
							   SplashActivity splashActivity,
							   ChatMessageInfo chatMessageInfo) {
		super(2, continuation);

		this.activity = splashActivity;
		this.account = chatMessageInfo;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		SplashSaveAccountCoroutine splashSaveAccountCoroutine = (SplashSaveAccountCoroutine) p((Continuation) obj2, (CoroutineScope) obj);
		Unit unit = Unit.INSTANCE;
		splashSaveAccountCoroutine.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation p(Continuation continuation, Object obj) {
		// The scope argument is not used; only the continuation differs from this instance.
		return new SplashSaveAccountCoroutine(continuation, this.activity, this.account);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// account must be non-null, since its fields are read without a check.
		ChatMessageInfo chatMessageInfo = this.account;
		String str = chatMessageInfo.groupGuid;
		GroupRepository.selectGroup(this.activity, str, chatMessageInfo);
		MKApp.Companion.getClass();
		MKApp di = MKApp.di;
		// Throws if MKApp.di is unset, after selectGroup has already run.
		Intrinsics.checkNotNull(di);
		di.getGroupRepository().setActiveConference(chatMessageInfo.groupGuid, chatMessageInfo.slug);
		return Unit.INSTANCE;
	}
}
