/*
 * Two static hand-offs to BeanRecord. getRecord sends the bean with the
 * tmppostunderwrt@cunderwrite layout name, and getTmppostunderwrtBean casts toBean's result back
 * to TmppostunderwrtBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TmppostunderwrtBean and a Record of tmppostunderwrt@cunderwrite.
public class TmppostunderwrtRecord {
	public static Record getRecord(TmppostunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "tmppostunderwrt@cunderwrite");
	}

	public static TmppostunderwrtBean getTmppostunderwrtBean(Record record) {
		return (TmppostunderwrtBean) BeanRecord.toBean(record, TmppostunderwrtBean.class);
	}
}
