package layout.bean.blacklist.beanset.edm;

/**
 * One agency blacklist entry as the blacklist search gives it: the blacklist row (getBlacklist).
 */
public class BlacklistBeanSet {
	/**
	 * Starts non-null, so getBlacklist returns a bean until setBlacklist(null) is called.
	 */
	private BlacklistBean blacklist = new BlacklistBean();

	public BlacklistBean getBlacklist() {
		return blacklist;
	}

	/**
	 * Keeps the reference passed in, not a copy.
	 */
	public void setBlacklist(BlacklistBean blacklist) {
		this.blacklist = blacklist;
	}
}
