/*
 * Converts a MasterinvalidBean to a Record of the "masterinvalid@mstlogfile" layout and back, both
 * through BeanRecord.
 */
package layout.bean.mstlogfile;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MasterinvalidBean and a Record of masterinvalid@mstlogfile.
public class MasterinvalidRecord {
	public static Record getRecord(MasterinvalidBean bean) {
		return BeanRecord.toRecord(bean, "masterinvalid@mstlogfile");
	}

	public static MasterinvalidBean getMasterinvalidBean(Record record) {
		// The cast throws ClassCastException if toBean returns another type.
		return (MasterinvalidBean) BeanRecord.toBean(record, MasterinvalidBean.class);
	}
}
