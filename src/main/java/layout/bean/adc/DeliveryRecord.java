package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DeliveryBean and a Record of delivery@adc.
public class DeliveryRecord {
	/**
	 * Builds a Record against the layout named delivery@adc.
	 */
	public static Record getRecord(DeliveryBean bean) {
		return BeanRecord.toRecord(bean, "delivery@adc");
	}

	/**
	 * The cast relies on toBean returning a DeliveryBean.
	 */
	public static DeliveryBean getDeliveryBean(Record record) {
		return (DeliveryBean) BeanRecord.toBean(record, DeliveryBean.class);
	}
}
