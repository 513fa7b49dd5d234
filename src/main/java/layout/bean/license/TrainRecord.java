package layout.bean.license;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TrainBean and a Record of train@license.
public class TrainRecord {
	public static Record getRecord(TrainBean bean) {
		return BeanRecord.toRecord(bean, "train@license");
	}

	/**
	 * The cast relies on toBean building an instance of the class it is given.
	 */
	public static TrainBean getTrainBean(Record record) {
		return (TrainBean) BeanRecord.toBean(record, TrainBean.class);
	}
}
