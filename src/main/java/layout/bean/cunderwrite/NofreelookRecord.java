/*
 * Stateless converter: getRecord sends the bean and its layout name to BeanRecord.toRecord, and
 * getNofreelookBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NofreelookBean and a Record of nofreelook@cunderwrite.
public class NofreelookRecord {
	public static Record getRecord(NofreelookBean bean) {
		return BeanRecord.toRecord(bean, "nofreelook@cunderwrite");
	}

	public static NofreelookBean getNofreelookBean(Record record) {
		return (NofreelookBean) BeanRecord.toBean(record, NofreelookBean.class);
	}
}
