/*
 * Stateless helpers: getRecord passes the bean and the polqueueT layout name to BeanRecord, and
 * getPolqueueTBean casts the result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PolqueueTBean and a Record of polqueueT@cunderwrite.
public class PolqueueTRecord {
	public static Record getRecord(PolqueueTBean bean) {
		return BeanRecord.toRecord(bean, "polqueueT@cunderwrite");
	}

	public static PolqueueTBean getPolqueueTBean(Record record) {
		return (PolqueueTBean) BeanRecord.toBean(record, PolqueueTBean.class);
	}
}
