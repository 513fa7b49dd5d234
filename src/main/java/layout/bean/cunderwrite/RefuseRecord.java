package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RefuseBean and a Record of refuse@cunderwrite.
public class RefuseRecord {
	public static Record getRecord(RefuseBean bean) {
		// Writes go to the layout named by this literal, so renaming the layout means editing it.
		return BeanRecord.toRecord(bean, "refuse@cunderwrite");
	}

	public static RefuseBean getRefuseBean(Record record) {
		return (RefuseBean) BeanRecord.toBean(record, RefuseBean.class);
	}
}
