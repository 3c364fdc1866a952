/*
 * Mutable config holding a title, description, count, listener, entry and header lists, a
 * concurrent attribute map and an inner Holder.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListedConfig extends BaseConfig {
    public String title;
    public String description;
    public int count;
    public ModelHolder2 listener;

    /**
     * Starts as an empty LinkedList. setEntries stores the caller's list itself, so later changes
     * to that list show up here.
     */
    public List entries = new LinkedList();

    public List headers = new LinkedList();

    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    public final Map attributes = new ConcurrentHashMap();

    public final Holder holder = new Holder();

    public List getEntries() {
        return this.entries;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

    public void setListener(ModelHolder2 modelHolder2) {
        this.listener = modelHolder2;
    }

    public void setEntries(List list) {
        this.entries = list;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setHeaders(List list) {
        this.headers = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Non-static inner class, so each Holder keeps a reference to its enclosing ListedConfig.
     */
    public class Holder {
        public Holder() {
        }
    }
}
