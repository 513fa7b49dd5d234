package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RemarkBean and a Record of remark@mstpolicy.
public class RemarkRecord {
	public static Record getRecord(RemarkBean bean) {
		// Renaming the layout means editing this literal; nothing checks it at compile time.
		return BeanRecord.toRecord(bean, "remark@mstpolicy");
	}

	public static RemarkBean getRemarkBean(Record record) {
		return (RemarkBean) BeanRecord.toBean(record, RemarkBean.class);
	}
}
