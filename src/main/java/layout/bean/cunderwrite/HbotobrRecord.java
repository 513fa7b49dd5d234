package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HbotobrBean and a Record of hbotobr@cunderwrite.
public class HbotobrRecord {
	public static Record getRecord(HbotobrBean bean) {
		return BeanRecord.toRecord(bean, "hbotobr@cunderwrite");
	}

	/**
	 * Throws ClassCastException if BeanRecord returns anything other than an HbotobrBean.
	 */
	public static HbotobrBean getHbotobrBean(Record record) {
		return (HbotobrBean) BeanRecord.toBean(record, HbotobrBean.class);
	}
}
