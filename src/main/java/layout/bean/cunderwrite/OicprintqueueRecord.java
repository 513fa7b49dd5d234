/*
 * Ties the generic BeanRecord converter to the oicprintqueue@cunderwrite layout, so callers pass
 * and receive typed beans.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OicprintqueueBean and a Record of oicprintqueue@cunderwrite.
public class OicprintqueueRecord {
	public static Record getRecord(OicprintqueueBean bean) {
		return BeanRecord.toRecord(bean, "oicprintqueue@cunderwrite");
	}

	public static OicprintqueueBean getOicprintqueueBean(Record record) {
		// The cast throws ClassCastException if toBean returns an object of any other class.
		return (OicprintqueueBean) BeanRecord.toBean(record, OicprintqueueBean.class);
	}
}
