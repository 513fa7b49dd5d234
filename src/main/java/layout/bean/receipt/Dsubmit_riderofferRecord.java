/*
 * A static pair of methods: one hands a bean to BeanRecord with a fixed layout name, and the other
 * turns a Record back into a bean.
 */
package layout.bean.receipt;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Dsubmit_riderofferBean and a Record of dsubmit_rideroffer@receipt.
public class Dsubmit_riderofferRecord {
	public static Record getRecord(Dsubmit_riderofferBean bean) {
		return BeanRecord.toRecord(bean, "dsubmit_rideroffer@receipt");
	}

	public static Dsubmit_riderofferBean getDsubmit_riderofferBean(Record record) {
		// The cast throws ClassCastException if toBean returns any other type.
		return (Dsubmit_riderofferBean) BeanRecord.toBean(record, Dsubmit_riderofferBean.class);
	}
}
