/*
 * Ties BeanRecord to the othertextYYYY@cunderwrite layout for typed conversion in both directions.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between OthertextYYYYBean and a Record of othertextYYYY@cunderwrite.
public class OthertextYYYYRecord {
	public static Record getRecord(OthertextYYYYBean bean) {
		return BeanRecord.toRecord(bean, "othertextYYYY@cunderwrite");
	}

	public static OthertextYYYYBean getOthertextYYYYBean(Record record) {
		// The cast throws ClassCastException if toBean returns anything other than an
		// OthertextYYYYBean.
		return (OthertextYYYYBean) BeanRecord.toBean(record, OthertextYYYYBean.class);
	}
}
