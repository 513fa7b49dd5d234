/*
 * getRecord hands the bean to BeanRecord.toRecord with the dmticketpro@dmapp layout name.
 * getDmticketproBean casts what BeanRecord.toBean returns, so a result of any other type throws
 * ClassCastException.
 */
package layout.bean.dmapp;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmticketproBean and a Record of dmticketpro@dmapp.
public class DmticketproRecord {
	public static Record getRecord(DmticketproBean bean) {
		return BeanRecord.toRecord(bean, "dmticketpro@dmapp");
	}

	public static DmticketproBean getDmticketproBean(Record record) {
		return (DmticketproBean) BeanRecord.toBean(record, DmticketproBean.class);
	}
}
