/*
 * Maps CancelrpBean to and from a Record, passing the layout name cancelrp@cunderwrite to
 * BeanRecord on the way out.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CancelrpBean and a Record of cancelrp@cunderwrite.
public class CancelrpRecord {
	public static Record getRecord(CancelrpBean bean) {
		return BeanRecord.toRecord(bean, "cancelrp@cunderwrite");
	}

	public static CancelrpBean getCancelrpBean(Record record) {
		return (CancelrpBean) BeanRecord.toBean(record, CancelrpBean.class);
	}
}
