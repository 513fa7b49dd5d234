/*
 * Stateless helpers. getRecord fixes the layout name dmpaymentload@adc, and getDmpaymentloadBean
 * fixes the bean class.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmpaymentloadBean and a Record of dmpaymentload@adc.
public class DmpaymentloadRecord {
	public static Record getRecord(DmpaymentloadBean bean) {
		return BeanRecord.toRecord(bean, "dmpaymentload@adc");
	}

	public static DmpaymentloadBean getDmpaymentloadBean(Record record) {
		// A null from toBean survives the cast; any other type throws ClassCastException.
		return (DmpaymentloadBean) BeanRecord.toBean(record, DmpaymentloadBean.class);
	}
}
