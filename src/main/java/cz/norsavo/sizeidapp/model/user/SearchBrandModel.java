/*
 * Backs a small ActiveAndroid table of brand names, each paired with an int index that is read
 * back through two getters.
 */
package cz.norsavo.sizeidapp.model.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Stores a searched brand name with its search index
 */
@Table(name = "SearchBrandModel")
public class SearchBrandModel extends Model {

    @Column(name = "name")
    public String name;

    @Column(name = "search_index")
    public int searchIndex;

    public SearchBrandModel() {
    }

    /**
     * Writes a new row as soon as the object is built, so each call adds one more row, even for a
     * repeated name. The empty constructor does not save.
     */
    public SearchBrandModel(String name, int searchIndex) {
        this.name = name;
        this.searchIndex = searchIndex;
        this.save();
    }

    public String getName() {
        return name;
    }

    public int getSearchIndex() {
        return searchIndex;
    }
}
