/*
 * Syncs surveys and products with the server. It builds URLs and JSON bodies, enqueues them with
 * result handler objects, and writes parsed responses into local storage. The database field is a
 * Room-built ProductDatabase or a UserApi, depending on the constructor. syncProducts casts it to
 * ProductDatabase and applySurveyUpdates casts it to UserApi, so each instance only supports the
 * paths that match its constructor. The parse methods fill model objects and raise a shared
 * JsonParser's maxVersion. That version is passed to ApiBase.saveIfNewer after a batch is parsed.
 * The fetch methods read the stored versions back with ApiBase.getConfigInt and put them into
 * their URL paths.
 */
package app.sync;

import app.callback.ApiCallback;
import app.callback.DataCallback;
import app.core.ResultCallback;
import app.core.UserApi;
import app.ui2.ProductDetailCallback;
import app.ui2.ProductDetailPriceCallback;
import app.ui2.RequestCallback;
import app.ui2.SurveyCallback;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.StringUtils;
import app.dbfactory.Databases;
import app.database.DatabaseBuilder;
import okhttp3.Call;
import products.CategoryDaoTask;
import app.shop.Product;
import app.shop.ProductCategory;
import products.ProductCategoryDao;
import products.ProductDao;
import products.ProductDaoTask;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.product.ProductDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.keys.KeyBuilder;
import model.AnswerRecord;
import model.Question;
import pl.elnobex.mkonferencja.model.Survey;
import text.StringFormatter;
import app.versioning.JsonParser;

public final class SurveySyncRepository extends ApiBase {
    // Holds a ProductDatabase or a UserApi, depending on the constructor used.
    public final Object database;

    public SurveySyncRepository(Context context, String dbSuffix) {
        super(context);
        // The database name gets the suffix appended, so the suffix "12" opens "product_12".
        DatabaseBuilder builder = Databases.databaseBuilder(context, ProductDatabase.class, "product_" + dbSuffix);
        // These flags are set on the builder before build(), so they apply to the built database.
        builder.allowMainThreadQueries = true;
        builder.requireMigration = false;
        builder.allowDestructiveMigrationOnDowngrade = true;
        // The cast needs build() to return a ProductDatabase, which syncProducts casts to again
        // later.
        this.database = (ProductDatabase) builder.build();
    }

    public SurveySyncRepository(Context context) {
        super(context);
        // Instances built here hold a UserApi, so the ProductDatabase cast in syncProducts would
        // throw for them.
        this.database = new UserApi(context);
    }

    // Parses a survey record and keeps the highest version seen.
    public static Survey parseEvent(JSONObject json, JsonParser parser) {
        // Absent numeric fields come back as 0 from optInt.
        Survey s = new Survey();
        s.id = json.optInt("id");
        s.name = com.bumptech.glide.d_2.G("name", json);
        s.startTs = json.optInt("start_ts");
        s.endTs = json.optInt("end_ts");
        s.description = com.bumptech.glide.d_2.G("description", json);
        s.position = json.optInt("position");
        // Boolean flags are stored as the ints 1 and 0.
        s.inList = json.optBoolean("in_list") ? 1 : 0;
        s.isQuiz = json.optBoolean("isQuiz") ? 1 : 0;
        s.published = json.optBoolean("published") ? 1 : 0;
        s.shuffleQuestions = json.optBoolean("shuffleQuestions") ? 1 : 0;
        s.shuffleAnswers = json.optBoolean("shuffleAnswers") ? 1 : 0;
        s.status = com.bumptech.glide.d_2.G("status", json);
        s.tag = com.bumptech.glide.d_2.G("tag", json);
        s.agendaItemId = json.optInt("agenda_item_id");
        s.photo = json.optString("photo");
        s.surveyCategoryId = json.optInt("surveyCategory_id");
        int newVersion = json.optInt("version");
        // maxVersion only grows, so records with versions 4, 9 and 7 leave it at 9. The key is set
        // on every call.
        if (parser.maxVersion < newVersion) parser.maxVersion = newVersion;
        parser.versionKey = "SURVEY_VERSION";
        return s;
    }

    // Stores products and product categories from the response, removing the
    // ones marked as deleted, then marks the user's registered products and bids.
    public static void syncProducts(SurveySyncRepository repository, JSONObject json) {
        // Throws ClassCastException if the repository was built with the UserApi constructor.
        ProductDatabase productDatabase = (ProductDatabase) repository.database;
        JSONArray productsArray = json.optJSONArray("products");
        // Never changes, so every product listed in "my_products" gets registered = 1.
        int flag = 1;
        if (productsArray != null) {
            ArrayList savedProducts = new ArrayList();
            ArrayList deletedProducts = new ArrayList();
            JsonParser productParser = new JsonParser();
            for (int i = 0; i < productsArray.length(); i++) {
                JSONObject item = productsArray.optJSONObject(i);
                // Entries without an "id" produce no product. They are neither stored nor counted
                // toward the version.
                Product product = !item.has("id") ? null : new Product();
                if (product != null) {
                    product.id = item.optInt("id");
                    product.categoryId = item.optInt("product_category_id");
                    product.name = com.bumptech.glide.d_2.G("name", item);
                    product.description = com.bumptech.glide.d_2.G("description", item);
                    product.photo = com.bumptech.glide.d_2.G("photo", item);
                    product.video = com.bumptech.glide.d_2.G("video", item);
                    product.attributes = com.bumptech.glide.d_2.G("attributes", item);
                    // A missing price becomes 0.0 because of the explicit default.
                    product.price = (float) item.optDouble("price", 0.0d);
                    product.currency = com.bumptech.glide.d_2.G("currency", item);
                    product.video = com.bumptech.glide.d_2.G("video", item);
                    product.position = item.optInt("position");
                    product.start = item.optInt("start");
                    product.end = item.optInt("end");
                    product.canRegister = item.optBoolean("can_register");
                    product.amountLimit = item.optInt("amountLimit");
                    product.usedCounter = item.optInt("usedCounter");
                    product.auctionable = item.optBoolean("auctionable");
                    product.auctionStartsAt = item.optInt("auctionStartsAt");
                    product.auctionEndsAt = item.optInt("auctionEndsAt");
                    // These optDouble calls have no default, so a missing field yields NaN.
                    product.auctionStartingPrice = item.optDouble("auctionStartingPrice");
                    product.auctionStep = item.optDouble("auctionStep");
                    product.auctionFinished = item.optBoolean("auctionFinished");
                    product.auctionCurrentBid = item.optDouble("auctionCurrentBid");
                    product.status = com.bumptech.glide.d_2.G("status", item);
                    int version = item.optInt("version");
                    if (productParser.maxVersion < version) {
                        productParser.maxVersion = version;
                    }
                    productParser.versionKey = "PRODUCT_VERSION";
                }
                if (product != null) {
                    // Only status "d" goes to the delete batch. Any other status, including null,
                    // is saved.
                    if (TextUtils.equals(product.status, "d")) {
                        deletedProducts.add(product);
                    } else {
                        savedProducts.add(product);
                    }
                }
            }
            // The highest product version goes to saveIfNewer before any rows are written.
            ApiBase.saveIfNewer(productParser);
            if (savedProducts.size() > 0) {
                ProductDao productDao = productDatabase.productDao();
                Product[] productArr = (Product[]) savedProducts.toArray(new Product[0]);
                // Saved and deleted arrays go to separate ProductDaoTask runs, marked 1 and 0.
                // performBlocking runs each one on the DAO's database and blocks the caller until
                // it finishes.
                androidx.room.util.DBUtil.performBlocking(productDao.db, false, true, new ProductDaoTask(productDao, productArr, 1));
            }
            if (deletedProducts.size() > 0) {
                ProductDao productDao2 = productDatabase.productDao();
                Product[] productArr2 = (Product[]) deletedProducts.toArray(new Product[0]);
                androidx.room.util.DBUtil.performBlocking(productDao2.db, false, true, new ProductDaoTask(productDao2, productArr2, 0));
            }
        }
        // Categories follow the same steps as products: parse entries that have an id, split off
        // status "d", record the highest version, then write the two batches.
        JSONArray categoriesArray = json.optJSONArray("product_categories");
        if (categoriesArray != null) {
            ArrayList savedCategories = new ArrayList();
            ArrayList deletedCategories = new ArrayList();
            JsonParser categoryParser = new JsonParser();
            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject item = categoriesArray.optJSONObject(i);
                ProductCategory productCategory = !item.has("id") ? null : new ProductCategory();
                if (productCategory != null) {
                    productCategory.id = item.optInt("id");
                    productCategory.name = com.bumptech.glide.d_2.G("name", item);
                    productCategory.photo = com.bumptech.glide.d_2.G("photo", item);
                    // needsAddress is stored as 1 or 0.
                    productCategory.needsAddress = item.optBoolean("needsAddress") ? 1 : 0;
                    productCategory.position = item.optInt("position");
                    productCategory.status = com.bumptech.glide.d_2.G("status", item);
                    int version = item.optInt("version");
                    if (categoryParser.maxVersion < version) {
                        categoryParser.maxVersion = version;
                    }
                    categoryParser.versionKey = "PRODUCT_CATEGORY_VERSION";
                }
                if (productCategory != null) {
                    if (TextUtils.equals(productCategory.status, "d")) {
                        deletedCategories.add(productCategory);
                    } else {
                        savedCategories.add(productCategory);
                    }
                }
            }
            // Category versions are tracked under their own key, separately from products.
            ApiBase.saveIfNewer(categoryParser);
            if (savedCategories.size() > 0) {
                ProductCategoryDao productCategoryDao = productDatabase.productCategoryDao();
                ProductCategory[] productCategoryArr = (ProductCategory[]) savedCategories.toArray(new ProductCategory[0]);
                androidx.room.util.DBUtil.performBlocking(productCategoryDao.db, false, true, new CategoryDaoTask(productCategoryDao, productCategoryArr, 1));
            }
            if (deletedCategories.size() > 0) {
                ProductCategoryDao productCategoryDao2 = productDatabase.productCategoryDao();
                ProductCategory[] productCategoryArr2 = (ProductCategory[]) deletedCategories.toArray(new ProductCategory[0]);
                androidx.room.util.DBUtil.performBlocking(productCategoryDao2.db, false, true, new CategoryDaoTask(productCategoryDao2, productCategoryArr2, 0));
            }
        }
        JSONArray myProducts = json.optJSONArray("my_products");
        // optInt gives 0 when the key is missing, and that 0 still overwrites the stored points
        // value below.
        int availablePoints = json.optInt("availablePointsForProducts");
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        if (app.session() != null) {
            MKApp app2 = MKApp.instance;
            Intrinsics.checkNotNull(app2);
            // The value comes first and the key second in this putInt call.
            app2.session().preferences.putInt(availablePoints, "availablePointsForProducts");
        }
        // Each entry marks the Product row with id product_id as registered and records its
        // attrId. Ids with no matching row change nothing. Rows missing from the list keep their
        // earlier flags.
        if (myProducts != null) {
            for (int i = 0; i < myProducts.length(); i++) {
                JSONObject item = myProducts.optJSONObject(i);
                int productId = item.optInt("product_id");
                int attributeId = item.optInt("attribute_id");
                // A writable connection is fetched on each iteration from the same open helper.
                SupportSQLiteDatabase connection = ((ProductDatabase) repository.database).getOpenHelper().getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("registered", flag);
                contentValues.put("attrId", Integer.valueOf(attributeId));
                // Conflict algorithm 0 is SQLiteDatabase.CONFLICT_NONE. The id goes in as a string
                // argument, so 42 becomes "42".
                connection.update("Product", 0, contentValues, "id = ?", new String[] {"" + productId});
            }
        }
        JSONArray myAuctions = json.optJSONArray("my_auctions");
        if (myAuctions != null) {
            for (int i = 0; i < myAuctions.length(); i++) {
                JSONObject item = myAuctions.optJSONObject(i);
                int productId = item.optInt("product_id");
                double bid = item.optDouble("bid");
                SupportSQLiteDatabase connection2 = ((ProductDatabase) repository.database).getOpenHelper().getWritableDatabase();
                ContentValues contentValues2 = new ContentValues();
                // bid is set to 1 and the amount goes to bidValue. A missing "bid" key stores NaN
                // because optDouble has no default.
                contentValues2.put("bid", 1);
                contentValues2.put("bidValue", Double.valueOf(bid));
                connection2.update("Product", 0, contentValues2, "id = ?", new String[] {"" + productId});
            }
        }
    }

    // Parses an answer option record and keeps the highest version seen.
    public static AnswerRecord parseAnswer(JSONObject json, JsonParser parser) {
        AnswerRecord a = new AnswerRecord();
        a.id = json.optInt("id");
        a.questionId = json.optInt("question_id");
        a.answer = com.bumptech.glide.d_2.G("answer", json);
        a.position = json.optInt("position");
        a.status = com.bumptech.glide.d_2.G("status", json);
        // Unlike the other booleans here, this one has an explicit false default.
        a.canBeAnnotated = json.optBoolean("canBeAnnotated", false);
        int newVersion = json.optInt("version");
        if (parser.maxVersion < newVersion) parser.maxVersion = newVersion;
        parser.versionKey = "ANSWER_VERSION";
        return a;
    }

    // Parses a question record and keeps the highest version seen.
    public static Question parseQuestion(JSONObject json, JsonParser parser) {
        // The question text comes from the "question" key, not from "text".
        Question q = new Question();
        q.id = json.optInt("id");
        q.surveyId = json.optInt("survey_id");
        q.text = com.bumptech.glide.d_2.G("question", json);
        q.questionType = json.optInt("question_type");
        q.position = json.optInt("position");
        q.scaleFrom = json.optInt("scale_from");
        q.scaleTo = json.optInt("scale_to");
        q.scaleStep = json.optInt("scale_step");
        q.isRequired = json.optBoolean("isRequired");
        q.minAnswers = json.optInt("minAnswers");
        q.maxAnswers = json.optInt("maxAnswers");
        q.photo = json.optString("photo");

        // A missing or zero scale_step becomes 1, so a scale from 1 to 5 with no step has step 1.
        if (q.scaleStep == 0) q.scaleStep = 1;
        q.status = com.bumptech.glide.d_2.G("status", json);
        int newVersion = json.optInt("version");
        if (parser.maxVersion < newVersion) parser.maxVersion = newVersion;
        parser.versionKey = "QUESTION_VERSION";
        return q;
    }

    public void registerForProduct(
            final int productId,
            final String attributeId,
            final String street,
            final String postalCode,
            final String city,
            final String phone,
            final ProductDetailCallback callback) {
        // The URL is productBaseUrl joined with "/product/register.json" by KeyBuilder.build.
        StringBuilder builder = new StringBuilder();
        String url = KeyBuilder.build(
                builder,
                (String) StringUtils.get(MKApp.instance).productBaseUrl,
                "/product/register.json");

        JSONObject body = new JSONObject();
        try {
            body.put("product", productId);
            // Optional fields are sent only when not null, and the product id is always included.
            // If a put throws, the error is printed and the body is still posted without the
            // fields that follow.
            if (attributeId != null) body.put("attribute", attributeId);
            if (street != null) body.put("street", street);
            if (postalCode != null) body.put("postalCode", postalCode);
            if (city != null) body.put("city", city);
            if (phone != null) body.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ResultHandler receives every argument, so the result can be matched to the exact
        // registration.
        postJson(url, body).enqueue(new ResultHandler(
                this, callback, productId, attributeId, street, postalCode, city, phone));
    }

    public void postSurveyAnswers(
            final int surveyId,
            final int durationSeconds,
            final String answersJson,
            final String annotationAnswersJson,
            final SurveyCallback callback) {
        // The URL is baseUrl/surveyId/survey.json with the app language. Survey 42 with language
        // "en" gives ".../42/survey.json?lang=en".
        String baseUrl = (String) StringUtils.get(MKApp.instance).baseUrl;
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        String url = baseUrl + "/" + surveyId + "/survey.json?lang=" + (String) app.languageConfig().language;

        JSONObject body = new JSONObject();
        try {
            // Answers and annotation answers are passed in as strings and stored as JSON string
            // values, not as nested arrays.
            body.put("answers", answersJson);
            body.put("annotationAnswers", annotationAnswersJson);
            body.put("device_type", "android");
            body.put("app_version", "2025.5.4");
            // Any JSONException is dropped silently, and the request is posted with whatever
            // fields were added before it.
            body.put("duration", durationSeconds);
        } catch (JSONException unused) {
        }

        postJson(url, body).enqueue(new ApiHolder(
                this, callback, surveyId, durationSeconds, answersJson, annotationAnswersJson));
    }

    public void placeBid(
            final int productId,
            final double amount,
            final ProductDetailPriceCallback callback) {
        StringBuilder builder = new StringBuilder();
        String url = KeyBuilder.build(
                builder,
                (String) StringUtils.get(MKApp.instance).productBaseUrl,
                "/product/bid.json");

        JSONObject body = new JSONObject();
        try {
            body.put("product", productId);
            // JSONObject.put rejects a NaN or infinite double with JSONException. The body is then
            // posted without "bid".
            body.put("bid", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This ResultHandler overload takes the product id and amount instead of the registration
        // fields.
        postJson(url, body).enqueue(new ResultHandler(this, callback, productId, amount));
    }

    public Call fetchProducts(ResultCallback callback) {
        // This URL uses the device locale's language, while the survey requests use
        // app.languageConfig().
        Locale locale = Locale.getDefault();
        Call request = getRequest((String) StringUtils.get(MKApp.instance).baseUrl + "/"
                + ApiBase.getConfigInt("PRODUCT_CATEGORY_VERSION") + "/"
                + ApiBase.getConfigInt("PRODUCT_VERSION")
                + "/products-integrated.json?lang=" + locale.getLanguage());

        // Category version 3 and product version 17 with locale "pl" give
        // ".../3/17/products-integrated.json?lang=pl". The result goes to ResultHandler with 5.
        request.enqueue(new ResultHandler(this, 5, callback));
        return request;
    }

    public Call fetchSurveyResults(
            final String surveyId,
            final RequestCallback callback) {
        // surveyId is put into the path unchanged between "/survey/" and "/results.json".
        StringBuilder builder = new StringBuilder();
        StringFormatter.appendAll(
                builder, (String) StringUtils.get(MKApp.instance).baseUrl, "/survey/", surveyId, "/results.json?lang=");
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        Call request =
                getRequest(builder.append((String) app.languageConfig().language).toString());

        // ApiCallback gets the survey id and the number 17 along with the listener.
        request.enqueue(new ApiCallback(this, callback, surveyId, 17));
        return request;
    }

    public Call fetchSurveys(
            final JSONArray groups,
            final ResultCallback callback) {
        JSONObject body = new JSONObject();
        // With null groups the body stays an empty JSON object, which is still posted.
        if (groups != null) {
            try {
                body.put("groups", ConferenceSync.groupIdsToArray(groups));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String baseUrl = (String) StringUtils.get(MKApp.instance).baseUrl;
        int surveyVersion = ApiBase.getConfigInt("SURVEY_VERSION");
        int questionVersion = ApiBase.getConfigInt("QUESTION_VERSION");
        int answerVersion = ApiBase.getConfigInt("ANSWER_VERSION");
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        // Survey, question and answer versions 5, 8 and 2 give ".../5/8/2/0/surveys.json?lang=en".
        // The fourth path segment is always 0.
        Call request = postJson(
                baseUrl + "/" + surveyVersion + "/" + questionVersion + "/" + answerVersion
                        + "/0/surveys.json?lang=" + (String) app.languageConfig().language,
                body);

        // The original groups array goes with the callback under the number 16.
        request.enqueue(new ApiCallback(this, callback, groups, 16));
        return request;
    }

    // Fetches the user's own survey results.
    public Call fetchMySurveyResults(
            final RequestCallback callback) {
        // A GET with no body. Its result goes to DataCallback with 21 and false.
        String baseUrl = (String) StringUtils.get(MKApp.instance).baseUrl;
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        Call request =
                getRequest(baseUrl + "/surveys-results.json?lang=" + (String) app.languageConfig().language);

        // The Call is returned after it has been enqueued.
        request.enqueue(new DataCallback(21, this, callback, false));
        return request;
    }

    /**
     * Applies a surveys response to the agenda database inside one transaction: surveys, then
     * questions, then answers, then the filled-survey list. Records with status "d" are deleted
     * and the rest are saved. Any exception inside the try is printed and skips
     * setTransactionSuccessful, so endTransaction rolls back every section together.
     */
    public void applySurveyUpdates(JSONObject json) {
        JSONArray mySurveys = json.optJSONArray("mySurveys");
        JSONArray surveys = json.optJSONArray("surveys");
        JSONArray questions = json.optJSONArray("questions");
        JSONArray answers = json.optJSONArray("answers");
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        AgendaDatabase agendaDatabase = app.agendaDatabase();

        JsonParser surveyParser = null, questionParser = null, answerParser = null;
        // One transaction covers all four sections, so a partial update is never committed.
        agendaDatabase.getWritableDatabase().beginTransaction();
        try {
            if (!com.bumptech.glide.d_2.x(surveys)) {
                surveyParser = new JsonParser();
                for (int i = 0; i < surveys.length(); i++) {
                    Survey parsedSurvey =
                            parseEvent(surveys.optJSONObject(i), surveyParser);
                    // Surveys are deleted through deleteSurvey, while questions and answers are
                    // deleted directly from their tables by id.
                    if (parsedSurvey.status.compareTo("d") == 0) {
                        agendaDatabase.deleteSurvey(parsedSurvey.id);
                    } else {
                        agendaDatabase.saveSurvey(parsedSurvey);
                    }
                }
                // Each section's version is saved only once every section finished without throwing.
            }

            if (!com.bumptech.glide.d_2.x(questions)) {
                questionParser = new JsonParser();
                for (int i = 0; i < questions.length(); i++) {
                    Question parsedQuestion =
                            parseQuestion(questions.optJSONObject(i), questionParser);
                    if (parsedQuestion.status.compareTo("d") == 0) {
                        agendaDatabase.getWritableDatabase()
                                .delete(
                                        "Question",
                                        "id = ?",
                                        new String[] {KeyBuilder.concat(parsedQuestion.id, "")});
                    } else {
                        agendaDatabase.saveQuestion(parsedQuestion);
                    }
                }
            }

            if (!com.bumptech.glide.d_2.x(answers)) {
                answerParser = new JsonParser();
                for (int i = 0; i < answers.length(); i++) {
                    AnswerRecord parsedAnswer =
                            parseAnswer(answers.optJSONObject(i), answerParser);
                    if (parsedAnswer.status.compareTo("d") == 0) {
                        agendaDatabase.getWritableDatabase()
                                .delete(
                                        "Answer",
                                        "id = ?",
                                        new String[] {
                                                KeyBuilder.concat(parsedAnswer.id, "")
                                        });
                    } else {
                        agendaDatabase.saveAnswer(parsedAnswer);
                    }
                }
            }

            if (mySurveys != null && ((UserApi) database).isLoggedIn()) {
                // SurveyFilled is replaced only when "mySurveys" is present and UserApi reports a
                // login. The table is cleared and then each listed id is marked again, so an empty
                // array leaves no survey marked.
                agendaDatabase.getWritableDatabase().delete("SurveyFilled", null, null);
                for (int i = 0; i < mySurveys.length(); i++) {
                    agendaDatabase.markSurveyFilled(mySurveys.optInt(i));
                }
            }
            // The success flag is set before the versions are saved. If a saveIfNewer call throws,
            // endTransaction still commits the rows.
            agendaDatabase.getWritableDatabase().setTransactionSuccessful();
            if (surveyParser != null) ApiBase.saveIfNewer(surveyParser);
            if (questionParser != null) ApiBase.saveIfNewer(questionParser);
            if (answerParser != null) ApiBase.saveIfNewer(answerParser);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The transaction is always ended, whether it commits or rolls back.
            agendaDatabase.getWritableDatabase().endTransaction();
        }
    }
}
