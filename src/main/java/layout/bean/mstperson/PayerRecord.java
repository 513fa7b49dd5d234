package layout.bean.mstperson;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PayerBean and a Record of payer@mstperson.
public class PayerRecord {
	public static Record getRecord(PayerBean bean) {
		// Every bean converted here targets the payer@mstperson layout name.
		return BeanRecord.toRecord(bean, "payer@mstperson");
	}

	public static PayerBean getPayerBean(Record record) {
		return (PayerBean) BeanRecord.toBean(record, PayerBean.class);
	}
}
