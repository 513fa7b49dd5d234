package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OrdmastBean and a Record of ordmast@mstpolicy.
public class OrdmastRecord {
	public static Record getRecord(OrdmastBean bean) {
		return BeanRecord.toRecord(bean, "ordmast@mstpolicy");
	}

	public static OrdmastBean getOrdmastBean(Record record) {
		// The cast holds only while toBean builds an instance of the class passed to it.
		return (OrdmastBean) BeanRecord.toBean(record, OrdmastBean.class);
	}
}
