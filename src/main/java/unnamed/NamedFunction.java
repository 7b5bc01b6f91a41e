package unnamed;

/**
 * 标准通用描述的函数
 *
 * @param <T>
 *            函数返回值类型
 */
public interface NamedFunction<T> extends Described {

    /**
     * 描述的调用函数
     * 
     * @param args
     *            函数的输入参数
     * @return 函数的调用结果
     */
    public T call(Object... args);
    
    /**
     * 该函数自己的名字.
     * 
     * @return 函数名
     */
    public String getName();

}
