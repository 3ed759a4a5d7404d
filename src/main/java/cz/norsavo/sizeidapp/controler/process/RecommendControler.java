/*
 * Holds the state of the size recommendation flow: the chosen brand, gender, category, type and
 * person, plus the lists offered for each choice. Each list is loaded from DataControler only when
 * the choices above it are set. Each choice is stored both as an id or type value and as its
 * position in its list. Setting brand, gender or category reloads the list one level down, and the
 * deselect methods clear ids from a given level downward. recommend fetches size models for the
 * chosen type and person; when any come back, saveToLog stores a log entry and asks
 * SendLogControler to send the stored logs.
 */
package cz.norsavo.sizeidapp.controler.process;

import android.database.Cursor;

import cz.norsavo.sizeidapp.R;
import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.DataControler;
import cz.norsavo.sizeidapp.controler.basic.RequestControler;
import cz.norsavo.sizeidapp.controler.basic.TimeControler;
import cz.norsavo.sizeidapp.logic.Category;
import cz.norsavo.sizeidapp.logic.Gender;
import cz.norsavo.sizeidapp.logic.MeasureSuitability;
import cz.norsavo.sizeidapp.logic.RecommendSizeModel;
import cz.norsavo.sizeidapp.logic.Type;
import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Class pro kontrolu celého procesu doporučení velikosti. Jejím úkolem je sledovat provázanost mezi
 * spinnery: značka, pohlaví, kategorie, <b>typ</b>, <b>osoba</b>, výsledky.
 */
public class RecommendControler {

    private List<Type> typeList;
    private List<RecommendSizeModel> recommendSizeModelList;
    /**
     * Zero means no type is chosen; isTypeSet, checkAll and deselectType rely on that.
     */
    private long selectedTypeId;
    /**
     * Id of the person the recommendation is for; it is set by init, afterSync or
     * setSelectedPersonId.
     */
    private long selectedPersonId;
    /**
     * Positions in the current lists; getRecommendTitle uses them to read display texts, so they
     * must fit the lists loaded at that time.
     */
    private int selectedCategoryPosition;
    private int selectedGenderPosition;
    private int selectedTypePosition;
    private List<Category> categoryList;
    private List<Gender> genderList;
    /**
     * Brand text from resources that marks "no brand chosen"; isBrandSet compares the selected
     * name against it.
     */
    private String defaultBrand;
    private String selectedBrandName;

    /**
     * The gender list entry's type value, not its position; zero means no gender is chosen.
     */
    private int selectedGender;
    /**
     * Zero means no category is chosen.
     */
    private long selectedCategoryId;
    private App app;

    public RecommendControler(App app) {
        this.app = app;

        defaultBrand = app.getString(R.string.brand_default);
        selectedBrandName = defaultBrand;
    }

    /**
     * Provedení doporučení přes DataControler, převzetí doporučovacího modelu a uložení do logu
     *
     * @see DataControler#getRecommendSizeModelList(long, cz.norsavo.sizeidapp.model.user.PersonModel)
     */
    public void recommend() {
        // The person is looked up by selectedPersonId, so init, afterSync or setSelectedPersonId
        // must have run before.
        PersonModel personModel = app.getDataControler().getPerson(selectedPersonId);

        recommendSizeModelList = new ArrayList<>();

        // Models for the selected type and person replace any earlier list; getBestSize and
        // getRecommendSizeModelList read this field.
        recommendSizeModelList = app.getDataControler().getRecommendSizeModelList(selectedTypeId, personModel);


        for (RecommendSizeModel recommendSizeModel : recommendSizeModelList) {

            for (MeasureSuitability measureSuitability : recommendSizeModel.getMeasureSuitabilityList()) {

            }
        }

        // The log is written only after the list is filled, because saveToLog reads getBestSize().
        // An empty list has no best size, so nothing is logged.
        if (!recommendSizeModelList.isEmpty())
            saveToLog();
    }

    public String getRecommendTitle() {
        // Joins brand, gender text, category name and type text, each followed by a comma and a
        // space, reading the lists at the stored positions.
        String toReturn = selectedBrandName + ", ";

        toReturn += genderList.get(selectedGenderPosition).getText() + ", ";
        toReturn += categoryList.get(selectedCategoryPosition).getName() + ", ";
        toReturn += typeList.get(selectedTypePosition).getText() + ", ";

        return toReturn;
    }

    private void saveToLog() {
        PersonModel userPerson;
        // The log's user ids come from the logged-in user person or, without login, from the local
        // not-logged person.
        if (app.getLoginControler().isLogged())
            userPerson = DataControler.getUserPerson();
        else
            userPerson = DataControler.getNotLoggedUserPerson();

        PersonModel connectedUser = app.getDataControler().getPerson(selectedPersonId);

        // The entry combines the type id, the size chart size id of the best model, the acting
        // user's user and custom person ids, the user id of the person recommended for, and the
        // current time.
        LogItemModel logItemModel = new LogItemModel(
                selectedTypeId,
                getBestSize().getSizeChartSizeId(),
                userPerson.getUser_id(),
                userPerson.getCustom_person_id(),
                connectedUser.getUser_id(),
                TimeControler.getTime()
        );
        // The entry is saved before the send attempt. SendLogControler's check counts the stored
        // entries, so it finds at least this one.
        logItemModel.save();


        // odeslaní logů
        app.getSendLogControler().send(new RequestControler.RequestCallback() {
            @Override
            public void onResponse(JSONObject response) {
                // Each callback hands its result to SendLogControler's matching handler, which
                // posts success or failure on the bus.
                app.getSendLogControler().handleResponse(response);
            }

            @Override
            public void onResponseError(JSONObject error) {
                app.getSendLogControler().handleResponseError(error);
            }

            @Override
            public void onError() {
                app.getSendLogControler().handleError();
            }
        });
    }

    public RecommendSizeModel getBestSize() {
        RecommendSizeModel bestSize = null;

        // Keeps the model with the lowest recommend coefficient. Because of >=, a later model with
        // an equal coefficient replaces the earlier one: coefficients 3, 1, 1 select the third
        // model. An empty list returns null.
        for (RecommendSizeModel recommendSizeModel : recommendSizeModelList) {


            if (bestSize == null)
                bestSize = recommendSizeModel;
            else {
                if (bestSize.getRecommendCoefficient() >= recommendSizeModel.getRecommendCoefficient())
                    bestSize = recommendSizeModel;
            }

        }

        return bestSize;
    }

    public void init() {
        // Resets gender and brand to unset and picks the logged-in or not-logged user person, then
        // rebuilds the lists. With the brand at its default, all three lists come back empty.
        selectedGender = 0;
        defaultBrand = app.getString(R.string.brand_default);
        selectedBrandName = defaultBrand;
        selectedPersonId = 0;


        if (app.getLoginControler().isLogged())
            selectedPersonId = DataControler.getUserPerson().get_id();
        else
            selectedPersonId = DataControler.getNotLoggedUserPerson().get_id();


        setGenderList();
        setCategoryList();
        setTypeList();
    }

    public void afterSync() {
        // Picks the person again after a sync, the same way init does, without touching the other
        // choices or the lists.
        selectedPersonId = 0;
        if (app.getLoginControler().isLogged())
            selectedPersonId = DataControler.getUserPerson().get_id();
        else
            selectedPersonId = DataControler.getNotLoggedUserPerson().get_id();
    }

    private void setGenderList() {
        // The gender list needs a brand; without one it is an empty list, not null.
        if (isBrandSet())
            genderList = app.getDataControler().getGenderList(selectedBrandName);
        else
            genderList = new ArrayList<>();
    }

    private void setCategoryList() {
        if (isGenderSet() && isBrandSet())
            categoryList = app.getDataControler().getCategoryList(selectedBrandName, selectedGender);
        else
            categoryList = new ArrayList<>();
    }

    private void setTypeList() {
        if (isGenderSet() && isBrandSet() && isCategorySet())
            typeList = app.getDataControler().getTypeList(selectedBrandName, selectedGender, selectedCategoryId);
        else
            typeList = new ArrayList<>();
    }

    public PersonModel getSelectedPerson() {
        return app.getDataControler().getPerson(selectedPersonId);
    }

    public int getSelectedGender() {
        return selectedGender;
    }

    public void setSelectedGender(int selectedGenderPosition) {
        // Stores the entry's type value and its position; only the category list is reloaded here.
        selectedGender = genderList.get(selectedGenderPosition).getType();
        this.selectedGenderPosition = selectedGenderPosition;
        setCategoryList();
    }

    public long getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public void setSelectedCategoryId(int selectedCategoryPosition) {
        // Stores the category id and position, then reloads the types for the current brand,
        // gender and this category.
        selectedCategoryId = categoryList.get(selectedCategoryPosition).getId();
        this.selectedCategoryPosition = selectedCategoryPosition;
        setTypeList();
    }

    public boolean checkAll() {
        // True only when every level is chosen; without login the person always counts as set.
        return isPersonSet() && isBrandSet() && isGenderSet() && isCategorySet() && isTypeSet();
    }

    public boolean isGenderSet() {
        return selectedGender != 0;
    }

    public boolean isCategorySet() {
        return selectedCategoryId != 0;
    }

    public boolean isTypeSet() {
        return selectedTypeId != 0;
    }

    public boolean isBrandSet() {
        // The brand counts as unset while its name equals the default text from resources.
        return !selectedBrandName.equals(defaultBrand);
    }

    public boolean isPersonSet() {
        // Without login this is always true; with login, a person id of zero means no person is
        // chosen.
        return !app.getLoginControler().isLogged() || selectedPersonId != 0;
    }

    public String getSelectedBrandName() {
        return selectedBrandName;
    }

    public void setSelectedBrandName(String selectedBrandName) {
        this.selectedBrandName = selectedBrandName;
        setGenderList();
    }

    /**
     * Metoda pro zjištění, zda osobě chybí nějaká míra, kterou vybraný typ vyžaduje
     *
     * @return chybí nějaká míra?
     */
    public boolean isSomeMeasureMissing() {
        // Reads the first row of size chart data for the selected type, together with the selected
        // person.
        Cursor cursor = app.getDataControler().getSizeChartSize(selectedTypeId);
        PersonModel person = app.getDataControler().getPerson(selectedPersonId);

        cursor.moveToNext();

        boolean toReturn = false;


        // Each measure whose priority column is 1 counts as missing when the person's value is 0.
        // Example: chest_circ_priority 1 with a chest circumference of 0 returns true.
        if (cursor.getInt(cursor.getColumnIndex("body_height_priority")) == 1
                && person.getBody_height() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("neck_circ_priority")) == 1
                && person.getNeck_circ() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("arm_length_priority")) == 1
                && person.getArm_length() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("chest_circ_priority")) == 1
                && person.getChest_circ() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("waist_circ_priority")) == 1
                && person.getWaist_circ() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("belly_circ_priority")) == 1
                && person.getBelly_circ() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("hips_circ_priority")) == 1
                && person.getHips_circ() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("inside_leg_priority")) == 1
                && person.getInside_leg() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("outside_leg_priority")) == 1
                && person.getOutside_leg() == 0)
            toReturn = true;

        if (cursor.getInt(cursor.getColumnIndex("foot_length_priority")) == 1
                && person.getFoot_length() == 0)
            toReturn = true;


        // All ten checks run even after a missing measure is found; the cursor is closed before
        // returning.
        cursor.close();
        return toReturn;
    }

    public List<String> getCategoryListString() {
        // Names follow list order, so a position chosen in this list is the position to pass to
        // setSelectedCategoryId.
        List<String> toReturn = new ArrayList<>();

        for (Category category : categoryList) {
            toReturn.add(category.getName());
        }
        return toReturn;
    }

    public List<String> getGenderListString() {
        List<String> toReturn = new ArrayList<>();

        for (Gender gender : genderList) {
            toReturn.add(gender.getText());
        }
        return toReturn;
    }

    public List<String> getTypeListString() {
        List<String> toReturn = new ArrayList<>();

        for (Type type : typeList) {
            toReturn.add(type.getText());
        }
        return toReturn;
    }

    public int getSelectedGenderPosition() {
        return selectedGenderPosition;
    }

    public int getSelectedCategoryPosition() {
        return selectedCategoryPosition;
    }

    public int getSelectedTypePosition() {
        return selectedTypePosition;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Gender> getGenderList() {
        return genderList;
    }

    public List<Type> getTypeList() {
        return typeList;
    }

    public List<RecommendSizeModel> getRecommendSizeModelList() {
        return recommendSizeModelList;
    }

    public long getSelectedTypeId() {
        return selectedTypeId;
    }

    public void setSelectedTypeId(int selectedTypePosition) {
        // Same pattern as gender and category, but there is no list below types to reload.
        this.selectedTypeId = typeList.get(selectedTypePosition).getId();
        this.selectedTypePosition = selectedTypePosition;
    }

    public long getSelectedPersonId() {
        return selectedPersonId;
    }


    public void setSelectedPersonId(long selectedPersonId) {
        // NavigationControler.setRecommendPerson calls this before showing the recommend screen.
        this.selectedPersonId = selectedPersonId;
    }

    public void deselectType() {
        selectedTypeId = 0;
    }

    public void deselectCategory() {
        // Clearing a category also clears the type below it.
        selectedCategoryId = 0;
        deselectType();
    }

    public void deselectGender() {
        // Clears gender, then category, then type; the lists and stored positions stay as they
        // were.
        selectedGender = 0;
        deselectCategory();
    }
}
