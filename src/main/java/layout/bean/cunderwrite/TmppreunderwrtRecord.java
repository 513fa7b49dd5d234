/*
 * Static helpers pair TmppreunderwrtBean with the tmppreunderwrt@cunderwrite layout through
 * BeanRecord, one method for each direction. Neither method holds state, so calls need no order.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TmppreunderwrtBean and a Record of tmppreunderwrt@cunderwrite.
public class TmppreunderwrtRecord {
	public static Record getRecord(TmppreunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "tmppreunderwrt@cunderwrite");
	}

	public static TmppreunderwrtBean getTmppreunderwrtBean(Record record) {
		return (TmppreunderwrtBean) BeanRecord.toBean(record, TmppreunderwrtBean.class);
	}
}
