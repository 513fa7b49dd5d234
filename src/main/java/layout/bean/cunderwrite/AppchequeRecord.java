/*
 * getRecord passes the bean with the appcheque@cunderwrite layout name to BeanRecord, and
 * getAppchequeBean reads a Record back through BeanRecord and casts the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppchequeBean and a Record of appcheque@cunderwrite.
public class AppchequeRecord {
	public static Record getRecord(AppchequeBean bean) {
		return BeanRecord.toRecord(bean, "appcheque@cunderwrite");
	}

	public static AppchequeBean getAppchequeBean(Record record) {
		return (AppchequeBean) BeanRecord.toBean(record, AppchequeBean.class);
	}
}
