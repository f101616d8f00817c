/*
 * Supplies one value per id through invoke, a switch in which the default branch takes every id
 * not listed. Some ids build a new object on each call, such as maps, lists, serializers and
 * EncryptedPrefs, while others return static values or Unit. Two ids use reflection on
 * SQLiteDatabase and return null when the lookup fails. Ids 20 to 24 read state from
 * MKApp.instance, so their result follows whichever session is current at call time, and invoking
 * id 25 throws.
 */
package app.dispatch2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.adapters.MessageViewHolder;
import app.sync.EncryptedPrefs;
import app.text.StringUtils;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;
import pl.elnobex.mkonferencja.model.AgendaRegisterResponse;
import pl.elnobex.mkonferencja.model.AnswerItem;
import pl.elnobex.mkonferencja.model.QuestionResultResponse;
import pl.elnobex.mkonferencja.model.Stream;
import pl.elnobex.mkonferencja.model.StreamResponse;

public final class ServiceFactory implements Function0<Object> {
    public final int id;

    public ServiceFactory(int i) {
        this.id = i;
    }

    public ServiceFactory(int i, Object capture) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // This starts null so that ids 3 and 4 return null when any step fails.
        Method method = null;
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        switch (i) {
            // Ids 0, 7, 8 and 13 all return Unit.
            case 0:
                return unit;
            case 1:
                return Boolean.TRUE;
            // Boolean.TRUE is one shared instance, unlike the maps and lists from ids 2, 5 and 6,
            // which are new on every call.
            case 2:
                return new LinkedHashMap();
            case 3:
                try {
                    // Looks up the declared getThreadSession method and makes it accessible; any
                    // Throwable, such as NoSuchMethodException or SecurityException, gives null.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                } catch (Throwable unused) {
                    method = null;
                }
                return method;
            case 4:
                try {
                    // Takes the Method held by the lazy O2.c_2.Y and searches its return type for
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal); a
                    // null getter, a missing method or any error gives null.
                    Method threadSessionGetter = (Method) ((kotlin.Lazy) O2.c_2.Y).getValue();
                    Class<?> returnType = threadSessionGetter != null ? threadSessionGetter.getReturnType() : null;
                    if (returnType != null) {
                        // Unlike id 3, this method is returned without setAccessible.
                        method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return method;
                } catch (Throwable unused2) {
                    return null;
                }
            case 5:
                return new ArrayList();
            case 6:
                return new ArrayList();
            case 7: {
                Q7.c_2 initializer = Q7.c_2.e;
                return unit;
            }
            case 8:
                return unit;
            case 9: {
                kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                return new V7.d_2(emptyList);
            }
            case 10: {
                // The serial name is a literal and the constants come from values(), so each call
                // makes a new EnumSerializer over every constant.
                WeekDay[] weekDays = WeekDay.values();
                return new EnumSerializer<>("io.ktor.util.date.WeekDay", weekDays);
            }
            case 11: {
                Month[] months = Month.values();
                return new EnumSerializer<>("io.ktor.util.date.Month", months);
            }
            // Builds a kotlin.Unit descriptor by hand, with kind V9.g_2.e and no type parameters.
            case 12: {
                kotlinx.serialization.descriptors.StructureKind kind = V9.g_2.e;
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // Before building, a name that D9.h.g0 accepts or a kind equal to V9.g_2.b throws
                // IllegalArgumentException.
                if (D9.h.g0("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(V9.g_2.b)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = new kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder("kotlin.Unit");
                // Nothing is added to the builder, so the element count is whatever a new builder
                // reports.
                int size = builder.getElementNames$kotlinx_serialization_core().size();
                List typeParameters = g9.l_2.a0(descriptors);
                return new kotlinx.serialization.descriptors.SerialDescriptorImpl("kotlin.Unit", kind, size, typeParameters, builder);
            }
            case 13: {
                Class holderValue = MessageViewHolder.class;
                return unit;
            }
            case 14:
                // Id 14 makes a new Y7.b_2 on each call, while ids 15 to 19 return existing static
                // b values.
                return new Y7.b_2();
            case 15:
                return Y9.t_2.b;
            case 16:
                return Y9.q_2.b;
            case 17:
                return Y9.o_2.b;
            case 18:
                return Y9.s_2.b;
            case 19:
                return Y9.e_2.b;
            case 20: {
                MKApp app = MKApp.instance;
                // The prefs name combines "config_" with the current slug, so a session change
                // between calls gives a different name; a new EncryptedPrefs is built each time,
                // with false as its second argument.
                String prefsName = StringUtils.concat("config_", (String) app.getSession().slug);
                return new EncryptedPrefs(prefsName, false);
            }
            case 21:
                // The slug and the language are read from the active selection on every call and are not
                // cached here.
                return (String) MKApp.instance.getSession().slug;
            case 22:
                return (String) MKApp.instance.getSession().language;
            case 23: {
                MKApp app = MKApp.instance;
                // The map is created on first use and stored on the app, so later calls return the
                // same map until app.cacheMap is set back to null.
                if (app.cacheMap == null) {
                    app.cacheMap = new HashMap();
                }
                HashMap map = app.cacheMap;
                return map;
            }
            case 24: {
                int requestCode = MeetingPreviewActivity.requestCode;
                MKApp app = MKApp.instance;
                return app.getMeetingRepository();
            }
            case 25:
                // Invoking id 25 throws this exception every time and never returns a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 26: {
                AgendaRegisterResponse.Companion companion = AgendaRegisterResponse.Companion;
                kotlinx.serialization.KSerializer elementSerializer = X9.F_2.a;
                // Ids 26 and 28 both give a list serializer over X9.F_2.a, and id 27 one over
                // AnswerItem's serializer.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(elementSerializer);
            }
            case 27: {
                QuestionResultResponse.Companion companion = QuestionResultResponse.Companion;
                AnswerItem.$serializer elementSerializer = AnswerItem.$serializer.INSTANCE;
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(elementSerializer);
            }
            case 28: {
                Stream.Companion companion = Stream.Companion;
                kotlinx.serialization.KSerializer elementSerializer = X9.F_2.a;
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(elementSerializer);
            }
            // Any id not matched above, such as 29 or -1, gets a list serializer of Stream.
            default: {
                StreamResponse.Companion companion = StreamResponse.Companion;
                Stream.$serializer elementSerializer = Stream.$serializer.INSTANCE;
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(elementSerializer);
            }
        }
    }
}
