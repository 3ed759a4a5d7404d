/*
 * Read-only query layer over the local SQLite data, building model objects and cursors for
 * screens. Person and Request rows are read through ActiveAndroid (Select and Cache.openDatabase),
 * while size chart and measure tables go through the injected DatabaseControler. Methods that
 * return a Cursor hand ownership to the caller, who must close it; methods that build lists or
 * single values close their own cursors. The brand, gender, category and type queries narrow the
 * same size_chart joins step by step, each taking the previous choice as input. Translated names
 * are picked by App.getLanguage().
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.logic.Category;
import cz.norsavo.sizeidapp.logic.Gender;
import cz.norsavo.sizeidapp.logic.Measure;
import cz.norsavo.sizeidapp.logic.RecommendSizeModel;
import cz.norsavo.sizeidapp.logic.Type;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import java.util.ArrayList;
import java.util.List;

public class DataControler {

    /**
     * Supplies every cursor for the size chart and measure queries below; the Person and Request
     * queries use ActiveAndroid's shared database instead.
     */
    private DatabaseControler databaseControler;
    private App app;

    public DataControler(App app, DatabaseControler databaseControler) {
        this.app = app;
        this.databaseControler = databaseControler;
    }

    /**
     * executeSingle yields the first row matching type 1, or null when there is none.
     */
    public static PersonModel getUserPerson() {
        return new Select().from(PersonModel.class).where("type = 1").executeSingle();
    }

    /**
     * Same lookup as getUserPerson, but for rows with type 0.
     */
    public static PersonModel getNotLoggedUserPerson() {
        return new Select().from(PersonModel.class).where("type = 0").executeSingle();
    }

    /**
     * Existence test: one fetched row with any type other than 1 is enough to return true.
     */
    public boolean isOtherPersons() {
        return (new Select().from(PersonModel.class).where("type != 1").executeSingle() != null);
    }

    /**
     * Deleted persons are excluded. The caller owns the returned cursor and must close it.
     */
    public Cursor getPersonDialogListCursor() {
        return Cache.openDatabase().rawQuery("SELECT * FROM Person WHERE (type = 1 OR type = 2 OR type = 3 OR type = 5) AND deleted = 0", null);
    }

    /**
     * Id is aliased to _id because Android cursor adapters require a column of that name. Rows are
     * sorted by type, then by name within each type.
     */
    public Cursor getPersonRowListCursor() {
        return Cache.openDatabase().rawQuery("SELECT list_row.*, list_row.Id as _id FROM list_row ORDER BY type ASC, name", null);
    }

    public Cursor getPersonListCursor() {
        return Cache.openDatabase().rawQuery("SELECT Person._id,Person.name,Person.photo,Person.user_id,Person.type FROM Person WHERE type IN (2,3,5) AND deleted = 0", null);
    }

    /**
     * Runs the full request query only to read its row count, then closes the cursor at once.
     */
    public int getRequestCount() {
        Cursor cursor = getRequestListCursor();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Although Person is LEFT JOINed, the WHERE tests Person columns, so requests without a
     * matching person are dropped. GROUP BY leaves one row per request type and target user.
     */
    public Cursor getRequestListCursor() {
        return Cache.openDatabase().rawQuery("SELECT Request.type AS request_type,Request.server_request_id,Person.name,Person.photo,Person.user_id,Person.type FROM Request LEFT JOIN Person ON Request.target_user_id = Person.user_id WHERE Request.type IN (5,6) AND Person.type IN (3,4,5,6) AND Person.deleted = 0 AND Request.deleted = 0" + " GROUP BY Request.type, Person.user_id", null);
    }

    /**
     * Looks up a person by local _id and returns null when no row matches.
     */
    public PersonModel getPerson(long id) {
        return new Select().from(PersonModel.class).where("_id = " + id).executeSingle();
    }

    /**
     * The aggregate always yields one row; editTime starts at 0 as the fallback.
     */
    public int getLastEditPerson() {
        int editTime = 0;
        Cursor cursor = Cache.openDatabase().rawQuery("SELECT MAX(edit_time) FROM Person", null);
        if (cursor.moveToNext()) {
            editTime = cursor.getInt(0);
        }
        cursor.close();
        return editTime;
    }

    /**
     * Same as getLastEditPerson, but over the Request table.
     */
    public int getLastEditRequest() {
        int editTime = 0;
        Cursor cursor = Cache.openDatabase().rawQuery("SELECT MAX(edit_time) FROM Request", null);
        if (cursor.moveToNext()) {
            editTime = cursor.getInt(0);
        }
        cursor.close();
        return editTime;
    }

    /**
     * filter must not be null, since equals is called on it. Only charts with at least one
     * category survive the inner joins. An empty filter lists every brand; otherwise brands are
     * matched by prefix.
     */
    public Cursor getBrandListCursor(String filter) {
        String sql;
        if (filter.equals("")) {
            sql = "SELECT (s0_._id) AS _id,(s0_.brand) AS brand \n" +
                    "FROM size_chart s0_ \n" +
                    "INNER JOIN size_chart_has_category s2_ ON s0_._id = s2_.size_chart_id \n" +
                    "INNER JOIN size_chart_category s1_ ON s1_._id = s2_.category_id";
        } else {
            sql = "SELECT (s0_._id) AS _id,(s0_.brand) AS brand \n" +
                    "FROM size_chart s0_ \n" +
                    "INNER JOIN size_chart_has_category s2_ ON s0_._id = s2_.size_chart_id \n" +
                    "INNER JOIN size_chart_category s1_ ON s1_._id = s2_.category_id";
        }
        String[] args = null;
        if (!filter.equals("")) {
            // filter is user input, passed as a bound argument
            sql += " WHERE s0_.brand LIKE ?";
            // Example: filter "ad" binds "ad%", which matches brands starting with "ad".
            args = new String[]{filter + "%"};
        }
        // Appended after the optional WHERE so the clauses stay in valid order. Grouping leaves
        // one row per brand name, with _id taken from one of that brand's charts.
        sql += " GROUP BY brand ORDER BY brand;";

        return databaseControler.getCursor(sql, args);
    }

    public Cursor getBrandModelListCursor() {
        return Cache.openDatabase().rawQuery("SELECT *, rowid AS _id FROM SearchBrandModel ORDER BY search_index DESC, name", null);
    }

    /**
     * Returns the brand of the chart with this _id, or null when no such chart has a category.
     */
    public String getSelectedBrand(long id) {
        String sql = "SELECT (s0_._id) AS _id,(s0_._id),(s0_.brand) AS brand \n" +
                "FROM size_chart s0_ \n" +
                "INNER JOIN size_chart_has_category s2_ ON s0_._id = s2_.size_chart_id \n" +
                "INNER JOIN size_chart_category s1_ ON s1_._id = s2_.category_id" +
                " WHERE s0_._id = " + id + " \n GROUP BY brand ORDER BY brand";
        String result = null;
        Cursor cursor = databaseControler.getCursor(sql);
        if (cursor.moveToNext()) {
            result = cursor.getString(cursor.getColumnIndex("brand"));
        }
        cursor.close();
        return result;
    }

    /**
     * Lists the distinct gender codes charted for the brand, each paired with its localized label.
     */
    public List<Gender> getGenderList(String brand) {
        List<Gender> genderList = new ArrayList<Gender>();

        String sql = "SELECT (s0_.gender) AS gender \n" +
                "FROM size_chart s0_ \n" +
                "INNER JOIN size_chart_has_category s2_ ON s0_._id = s2_.size_chart_id \n" +
                "INNER JOIN size_chart_category s1_ ON s1_._id = s2_.category_id \n" +
                "WHERE s0_.brand = ? " +
                "GROUP BY gender \n" +
                "ORDER BY gender";

        Cursor cursor = databaseControler.getCursor(sql, new String[]{brand});
        while (cursor.moveToNext()) {
            int genderInt = cursor.getInt(0);
            String name = null;
            // Code 1 gets the female label, 2 the male label and 3 the unisex label. Any other
            // code keeps a null name but is still added.
            if (genderInt == 1) {
                name = app.getString(R.string.gender_female);
            }
            if (genderInt == 2) {
                name = app.getString(R.string.gender_male);
            }
            if (genderInt == 3) {
                name = app.getString(R.string.gender_unisex);
            }
            Gender gender = new Gender(genderInt, name);
            genderList.add(gender);
        }

        cursor.close();
        return genderList;
    }

    /**
     * Categories come from charts of the brand whose gender equals the given one or is 3, the code
     * getGenderList labels unisex. Names come from the translation in the current language; a
     * missing translation leaves the name null through the LEFT JOIN. Grouping is by translated
     * name, so categories sharing a name collapse into one row.
     */
    public List<Category> getCategoryList(String brand, int gender) {
        List<Category> categoryList = new ArrayList<Category>();

        String sql = "SELECT s0_._id AS _id, s1_.name AS category \n" +
                "FROM size_chart_category s0_ \n" +
                "LEFT JOIN size_chart_category_translation s1_ ON s0_._id = s1_.category_id AND (s1_.language_iso = '" + App.getLanguage() + "') \n" +
                "INNER JOIN size_chart_has_category s4_ ON s0_._id = s4_.category_id \n" +
                "INNER JOIN size_chart s3_ ON s3_._id = s4_.size_chart_id \n" +
                "WHERE s3_.brand = ? AND s3_.gender IN (?, 3) " +
                "GROUP BY category " +
                "ORDER BY category";

        // The gender is bound as text; for example, 2 becomes "2".
        Cursor cursor = databaseControler.getCursor(sql, new String[]{brand, "" + gender});
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String name = cursor.getString(1);
            Category category = new Category(id, name);
            categoryList.add(category);
        }

        cursor.close();
        return categoryList;
    }

    /**
     * One row per size chart of the brand that has the chosen gender (or code 3) and is linked to
     * the category id. Each chart is named by its translated type, which is null when there is no
     * translation.
     */
    public List<Type> getTypeList(String brand, int gender, long category) {
        List<Type> typeList = new ArrayList<Type>();

        String sql = "SELECT s0_._id AS _id, s1_.type AS type \n" +
                "FROM size_chart s0_ \n" +
                "LEFT JOIN size_chart_translation s1_ ON s0_._id = s1_.size_chart_id AND (s1_.language_iso = '" + App.getLanguage() + "') \n" +
                "INNER JOIN size_chart_has_category s4_ ON s0_._id = s4_.size_chart_id \n" +
                "INNER JOIN size_chart_category s3_ ON s3_._id = s4_.category_id \n" +
                "WHERE s0_.brand = ? AND s0_.gender IN (?, 3) AND s3_._id = ? " +
                "ORDER BY type";

        Cursor cursor = databaseControler.getCursor(sql, new String[]{brand, "" + gender, "" + category});
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String name = cursor.getString(1);
            Type type = new Type(id, name);
            typeList.add(type);
        }

        cursor.close();
        return typeList;
    }

    /**
     * Only measures that have a translation in the current language are returned, because the
     * WHERE tests measure_translation. The quotes around index are needed because index is an SQL
     * keyword. Order follows the measure's index column.
     */
    public List<Measure> getMeasureList() {
        List<Measure> measureList = new ArrayList<>();

        Cursor cursor = databaseControler.getCursor("SELECT measure.*,measure_translation.name AS name, measure_translation.description AS description,measure_translation.description_short AS description_short FROM measure LEFT JOIN measure_translation ON measure._id = measure_translation.measure_id WHERE measure_translation.language_iso = " + "'" + App.getLanguage() + "'" + "  ORDER BY measure.'index'", new String[]{});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            double min = cursor.getDouble(cursor.getColumnIndex("min"));
            double max = cursor.getDouble(cursor.getColumnIndex("max"));
            String image = cursor.getString(cursor.getColumnIndex("image"));
            String imageSmall = cursor.getString(cursor.getColumnIndex("image_small"));
            int index = cursor.getInt(cursor.getColumnIndex("index"));
            String shortDescription = cursor.getString(cursor.getColumnIndex("description_short"));
            Measure measure = new Measure(id, name, min, max, image, imageSmall, description, index, shortDescription);
            measureList.add(measure);
        }
        cursor.close();
        return measureList;
    }

    /**
     * Uses the same query as getMeasureList, narrowed to one id. It returns the first row whose
     * _id equals the argument, or null, and closes the cursor on both paths.
     */
    public Measure getMeasure(String idMeasureString) {
        Measure measure = null;
        Cursor cursor = databaseControler.getCursor("SELECT measure.*,measure_translation.name AS name, measure_translation.description,measure_translation.description_short AS description_short FROM measure LEFT JOIN measure_translation ON measure._id = measure_translation.measure_id WHERE measure._id = " + "'" + idMeasureString + "'" + " AND measure_translation.language_iso = " + "'" + App.getLanguage() + "'" + " " + " ORDER BY measure.'index'", new String[]{});
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            if (id.equals(idMeasureString)) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String description = cursor.getString(cursor.getColumnIndex("description"));
                double min = cursor.getDouble(cursor.getColumnIndex("min"));
                double max = cursor.getDouble(cursor.getColumnIndex("max"));
                String image = cursor.getString(cursor.getColumnIndex("image"));
                String imageSmall = cursor.getString(cursor.getColumnIndex("image_small"));
                int index = cursor.getInt(cursor.getColumnIndex("index"));
                String shortDescription = cursor.getString(cursor.getColumnIndex("description_short"));
                measure = new Measure(id, name, min, max, image, imageSmall, description, index, shortDescription);
                cursor.close();
                return measure;
            }
        }
        cursor.close();
        return measure;
    }

    /**
     * Filtering on one size_chart_id and then grouping by it leaves at most one row. The caller
     * must close the cursor.
     */
    public Cursor getSizeChartSize(long sizeChartId) {
        String sql = "SELECT * FROM size_chart_size WHERE size_chart_id = " + sizeChartId + " GROUP BY size_chart_id";
        return databaseControler.getCursor(sql);
    }

    /**
     * Joins each size row of the chart with its chart and suitability interval. Because setting
     * has no ON condition, every row is paired with every setting row. Rows come back in
     * sort_index order.
     */
    private Cursor getRecommendSizeModelCursor(long sizeChartId) {
        String sql = "select * from size_chart_size \n"+
                "left join size_chart on size_chart_size.size_chart_id = size_chart._id\n"+
                "left join suitability_interval on size_chart.suitability_interval_id = suitability_interval._id\n"+
                "left join setting\n" +
                       "where size_chart_size.size_chart_id = "+sizeChartId+"\n" +
                        "order by size_chart_size.sort_index";

        return databaseControler.getCursor(sql);
    }

    /**
     * RecommendSizeModel reads the cursor at its current position, so each loop step builds one
     * model per row. The list keeps the sort_index order.
     */
    public List<RecommendSizeModel> getRecommendSizeModelList(long sizeChartId, PersonModel personModel) {
        List<RecommendSizeModel> recommendSizeModelList = new ArrayList<>();

        Cursor cursor = getRecommendSizeModelCursor(sizeChartId);
        while (cursor.moveToNext()) {
            RecommendSizeModel recommendSizeModel = new RecommendSizeModel(app,cursor, personModel);
            recommendSizeModelList.add(recommendSizeModel);
        }
        cursor.close();
        return recommendSizeModelList;
    }

    /**
     * Returns the measure's name in the current language, or null when it has none there.
     */
    public String getMeasureName(String id) {
        // The language filter sits in the WHERE, so a measure with no translation yields no row,
        // which gives the null result.
        String sql = "select measure_translation.name from measure \n" +
                "left join measure_translation on measure._id = measure_translation.measure_id \n" +
                "where measure_translation.language_iso = '" + App.getLanguage() + "' \n" +
                "AND measure._id = '" + id + "'";
        Cursor cursor = databaseControler.getCursor(sql);
        String name = null;
        if (cursor.moveToNext()) {
            name = cursor.getString(0);
        }
        cursor.close();
        return name;
    }
}
