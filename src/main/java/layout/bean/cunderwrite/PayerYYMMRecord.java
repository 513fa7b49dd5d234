/*
 * Two static helpers pass a PayerYYMMBean to BeanRecord under the layout name
 * payerYYMM@cunderwrite, and cast a Record's bean form back to PayerYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PayerYYMMBean and a Record of payerYYMM@cunderwrite.
public class PayerYYMMRecord {
	public static Record getRecord(PayerYYMMBean bean) {
		return BeanRecord.toRecord(bean, "payerYYMM@cunderwrite");
	}

	public static PayerYYMMBean getPayerYYMMBean(Record record) {
		return (PayerYYMMBean) BeanRecord.toBean(record, PayerYYMMBean.class);
	}
}
