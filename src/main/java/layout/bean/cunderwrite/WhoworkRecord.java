package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WhoworkBean and a Record of whowork@cunderwrite.
public class WhoworkRecord {
	public static Record getRecord(WhoworkBean bean) {
		return BeanRecord.toRecord(bean, "whowork@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns anything other than a WhoworkBean.
	 */
	public static WhoworkBean getWhoworkBean(Record record) {
		return (WhoworkBean) BeanRecord.toBean(record, WhoworkBean.class);
	}
}
