/*
 * Stateless static bridge: getRecord passes a bean plus its fixed layout name to
 * BeanRecord.toRecord, and getMemoYYMMBean goes the other way through BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between MemoYYMMBean and a Record of memoYYMM@cunderwrite.
public class MemoYYMMRecord {
	public static Record getRecord(MemoYYMMBean bean) {
		return BeanRecord.toRecord(bean, "memoYYMM@cunderwrite");
	}

	public static MemoYYMMBean getMemoYYMMBean(Record record) {
		return (MemoYYMMBean) BeanRecord.toBean(record, MemoYYMMBean.class);
	}
}
