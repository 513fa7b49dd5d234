/*
 * toRecord is handed the layout name duppolicyletter@cunderwrite. toBean is handed only
 * DuppolicyletterBean.class, and its result is cast to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DuppolicyletterBean and a Record of duppolicyletter@cunderwrite.
public class DuppolicyletterRecord {
	public static Record getRecord(DuppolicyletterBean bean) {
		return BeanRecord.toRecord(bean, "duppolicyletter@cunderwrite");
	}

	public static DuppolicyletterBean getDuppolicyletterBean(Record record) {
		return (DuppolicyletterBean) BeanRecord.toBean(record, DuppolicyletterBean.class);
	}
}
