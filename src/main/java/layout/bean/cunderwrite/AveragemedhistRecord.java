/*
 * Holds no state; getRecord passes the bean with the averagemedhist layout name to BeanRecord, and
 * the reverse method casts BeanRecord's result to AveragemedhistBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AveragemedhistBean and a Record of averagemedhist@cunderwrite.
public class AveragemedhistRecord {
	public static Record getRecord(AveragemedhistBean bean) {
		return BeanRecord.toRecord(bean, "averagemedhist@cunderwrite");
	}

	public static AveragemedhistBean getAveragemedhistBean(Record record) {
		return (AveragemedhistBean) BeanRecord.toBean(record, AveragemedhistBean.class);
	}
}
