/*
 * Ties BeanRecord to the outletter@cunderwrite layout so callers handle OutletterBean directly.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OutletterBean and a Record of outletter@cunderwrite.
public class OutletterRecord {
	public static Record getRecord(OutletterBean bean) {
		return BeanRecord.toRecord(bean, "outletter@cunderwrite");
	}

	public static OutletterBean getOutletterBean(Record record) {
		// The cast throws ClassCastException if toBean returns another class.
		return (OutletterBean) BeanRecord.toBean(record, OutletterBean.class);
	}
}
