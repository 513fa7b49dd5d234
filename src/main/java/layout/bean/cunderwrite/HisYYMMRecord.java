package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HisYYMMBean and a Record of hisYYMM@cunderwrite.
public class HisYYMMRecord {
	public static Record getRecord(HisYYMMBean bean) {
		return BeanRecord.toRecord(bean, "hisYYMM@cunderwrite");
	}

	/**
	 * Throws ClassCastException if BeanRecord returns anything other than a HisYYMMBean.
	 */
	public static HisYYMMBean getHisYYMMBean(Record record) {
		return (HisYYMMBean) BeanRecord.toBean(record, HisYYMMBean.class);
	}
}
