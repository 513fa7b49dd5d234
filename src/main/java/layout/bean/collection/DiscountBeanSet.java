package layout.bean.collection;

import java.util.ArrayList;

// The discount rows of one approval (disc@collection), passed together to be inserted at once.
public class DiscountBeanSet {
	/**
	 * Keeps insertion order and allows duplicates. get throws IndexOutOfBoundsException outside
	 * 0..size()-1.
	 */
	private ArrayList<DiscBean> disc = new ArrayList<DiscBean>();

	public void add(DiscBean bean) {
		disc.add(bean);
	}

	public int size() {
		return disc.size();
	}

	public DiscBean get(int i) {
		return disc.get(i);
	}
}
