/*
 * Passes EndorsedriderBean to BeanRecord under "endorsedrider@cunderwrite", and casts the bean
 * BeanRecord builds from a Record to EndorsedriderBean; any other class there fails the cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between EndorsedriderBean and a Record of endorsedrider@cunderwrite.
public class EndorsedriderRecord {
	public static Record getRecord(EndorsedriderBean bean) {
		return BeanRecord.toRecord(bean, "endorsedrider@cunderwrite");
	}

	public static EndorsedriderBean getEndorsedriderBean(Record record) {
		return (EndorsedriderBean) BeanRecord.toBean(record, EndorsedriderBean.class);
	}
}
