package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PfrangeBean and a Record of pfrange@cunderwrite.
public class PfrangeRecord {
	/**
	 * Renaming the layout means editing this literal; the compiler cannot check it.
	 */
	public static Record getRecord(PfrangeBean bean) {
		return BeanRecord.toRecord(bean, "pfrange@cunderwrite");
	}

	public static PfrangeBean getPfrangeBean(Record record) {
		return (PfrangeBean) BeanRecord.toBean(record, PfrangeBean.class);
	}
}
