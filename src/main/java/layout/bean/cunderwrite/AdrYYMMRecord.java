package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AdrYYMMBean and a Record of adrYYMM@cunderwrite.
public class AdrYYMMRecord {
	public static Record getRecord(AdrYYMMBean bean) {
		return BeanRecord.toRecord(bean, "adrYYMM@cunderwrite");
	}

	/**
	 * The record goes straight to toBean, with none of the layout check the aatrans converter
	 * does.
	 */
	public static AdrYYMMBean getAdrYYMMBean(Record record) {
		return (AdrYYMMBean) BeanRecord.toBean(record, AdrYYMMBean.class);
	}
}
