/*
 * getRecord passes ExpressqueueBean to BeanRecord under "expressqueue@cunderwrite", and
 * getExpressqueueBean casts what BeanRecord builds from a Record to ExpressqueueBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ExpressqueueBean and a Record of expressqueue@cunderwrite.
public class ExpressqueueRecord {
	public static Record getRecord(ExpressqueueBean bean) {
		return BeanRecord.toRecord(bean, "expressqueue@cunderwrite");
	}

	public static ExpressqueueBean getExpressqueueBean(Record record) {
		return (ExpressqueueBean) BeanRecord.toBean(record, ExpressqueueBean.class);
	}
}
