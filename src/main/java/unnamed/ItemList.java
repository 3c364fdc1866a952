/*
 * copy clones the object and gives the clone its own ArrayList holding the same elements, so list
 * edits stay separate while the elements are shared.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemList implements Cloneable {
	public ArrayList items = null;
	
	public ItemList copy() {
		try {
			ItemList ret = (ItemList) clone();
			if(items != null) {
				ret.items = new ArrayList();
				int num = items.size();
				for(int q=0;q<num;q++) {
					ret.items.add(items.get(q));
				}
			}
			return ret;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so clone is not expected to throw here.
			throw new AssertionError();
		}
	}
}
