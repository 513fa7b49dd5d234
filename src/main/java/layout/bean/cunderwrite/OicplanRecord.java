package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OicplanBean and a Record of oicplan@cunderwrite.
public class OicplanRecord {
	public static Record getRecord(OicplanBean bean) {
		return BeanRecord.toRecord(bean, "oicplan@cunderwrite");
	}

	public static OicplanBean getOicplanBean(Record record) {
		// The cast throws ClassCastException if toBean returns something other than an
		// OicplanBean.
		return (OicplanBean) BeanRecord.toBean(record, OicplanBean.class);
	}
}
