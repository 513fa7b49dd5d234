/*
 * Static helpers pass a FreezeunTTTBean with the layout name "freezeunTTT@amlo" to BeanRecord, and
 * cast its result back to FreezeunTTTBean.
 */
package layout.bean.amlo;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between FreezeunTTTBean and a Record of freezeunTTT@amlo.
public class FreezeunTTTRecord {
	public static Record getRecord(FreezeunTTTBean bean) {
		return BeanRecord.toRecord(bean, "freezeunTTT@amlo");
	}

	public static FreezeunTTTBean getFreezeunTTTBean(Record record) {
		// Throws ClassCastException if BeanRecord returns another type.
		return (FreezeunTTTBean) BeanRecord.toBean(record, FreezeunTTTBean.class);
	}
}
