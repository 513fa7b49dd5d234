package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SalecheqBean and a Record of salecheq@cbranch.
public class SalecheqRecord {
	public static Record getRecord(SalecheqBean bean) {
		// This literal is the only link to the salecheq@cbranch layout.
		return BeanRecord.toRecord(bean, "salecheq@cbranch");
	}

	public static SalecheqBean getSalecheqBean(Record record) {
		return (SalecheqBean) BeanRecord.toBean(record, SalecheqBean.class);
	}
}
