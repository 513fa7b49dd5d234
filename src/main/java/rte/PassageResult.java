package rte;

/**
 * The master service's pass-through: {service, task class name, the task's parameter} runs that
 * task and gives back its result (as ForwardRequest does).
 */
public class PassageResult extends ForwardRequest
{
}
