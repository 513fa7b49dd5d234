/*
 * Static helpers that map a DmtsrhistoryworkBean to a Record of dmtsrhistorywork@cunderwrite, and
 * a Record back to the bean, both through BeanRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmtsrhistoryworkBean and a Record of dmtsrhistorywork@cunderwrite.
public class DmtsrhistoryworkRecord {
	public static Record getRecord(DmtsrhistoryworkBean bean) {
		return BeanRecord.toRecord(bean, "dmtsrhistorywork@cunderwrite");
	}

	public static DmtsrhistoryworkBean getDmtsrhistoryworkBean(Record record) {
		return (DmtsrhistoryworkBean) BeanRecord.toBean(record, DmtsrhistoryworkBean.class);
	}
}
