package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between XrefuseBean and a Record of xrefuse@cunderwrite.
public class XrefuseRecord {
	public static Record getRecord(XrefuseBean bean) {
		return BeanRecord.toRecord(bean, "xrefuse@cunderwrite");
	}

	/**
	 * The cast assumes toBean returns an instance of the class passed.
	 */
	public static XrefuseBean getXrefuseBean(Record record) {
		return (XrefuseBean) BeanRecord.toBean(record, XrefuseBean.class);
	}
}
