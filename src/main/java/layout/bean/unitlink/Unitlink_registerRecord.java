/*
 * Converts Unitlink_registerBean to a Record of the unitlink_register@unitlink layout and back,
 * with both directions handed to BeanRecord.
 */
package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Unitlink_registerBean and a Record of unitlink_register@unitlink.
public class Unitlink_registerRecord {
	public static Record getRecord(Unitlink_registerBean bean) {
		return BeanRecord.toRecord(bean, "unitlink_register@unitlink");
	}

	public static Unitlink_registerBean getUnitlink_registerBean(Record record) {
		// A ClassCastException here means toBean did not return a Unitlink_registerBean.
		return (Unitlink_registerBean) BeanRecord.toBean(record, Unitlink_registerBean.class);
	}
}
