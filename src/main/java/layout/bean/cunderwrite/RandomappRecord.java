/*
 * Passes a bean and the layout name randomapp@cunderwrite to BeanRecord to get a Record, and casts
 * BeanRecord's result back to RandomappBean when reading one.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RandomappBean and a Record of randomapp@cunderwrite.
public class RandomappRecord {
	public static Record getRecord(RandomappBean bean) {
		return BeanRecord.toRecord(bean, "randomapp@cunderwrite");
	}

	public static RandomappBean getRandomappBean(Record record) {
		return (RandomappBean) BeanRecord.toBean(record, RandomappBean.class);
	}
}
