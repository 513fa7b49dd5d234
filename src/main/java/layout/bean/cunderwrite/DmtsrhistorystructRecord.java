/*
 * Converts a DmtsrhistorystructBean to a Record of the dmtsrhistorystruct@cunderwrite layout and
 * back; BeanRecord does the work, and the reverse direction casts its result to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrhistorystructBean and a Record of dmtsrhistorystruct@cunderwrite.
public class DmtsrhistorystructRecord {
	public static Record getRecord(DmtsrhistorystructBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrhistorystruct@cunderwrite");
	}

	public static DmtsrhistorystructBean getDmtsrhistorystructBean(Record record) {
		return (DmtsrhistorystructBean) BeanRecord.toBean(record, DmtsrhistorystructBean.class);
	}
}
