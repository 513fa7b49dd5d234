/*
 * Two static converters that both delegate to BeanRecord: one names the bankmovement@adc layout to
 * build a Record, and the other casts the bean read back.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BankmovementBean and a Record of bankmovement@adc.
public class BankmovementRecord {
	public static Record getRecord(BankmovementBean bean) {
		return BeanRecord.toRecord(bean, "bankmovement@adc");
	}

	public static BankmovementBean getBankmovementBean(Record record) {
		return (BankmovementBean) BeanRecord.toBean(record, BankmovementBean.class);
	}
}
