package app.resource;


import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a status with its data, message and error. Equality and hash cover all four fields, so two
 * results with the same data but different messages differ.
 */
public final class Resource<T> {
    public static final Companion companion = new Companion(null);
    public final ResourceState state;//Trạng thái hiện tại
    public final T data;//Dữ liệu hiện tại
    public final String message;//Hiển thị nội dung khi lỗi.
    public final Throwable errorException;//Lỗi ném ra

    //Chỉ giữ trạng thái và dữ liệu, message và errorException luôn là null.
    public Resource(ResourceState state, Object data, String message, Throwable errorException, int mask) {
        this.state = state;
        this.data = (T) data;
        this.message = null;
        this.errorException = null;
    }

    /**
     * Keeps all four values exactly as given. The marker argument is never read.
     */
    public Resource(ResourceState state, Object data, String message, Throwable errorException, DefaultConstructorMarker marker) {
        this.state = state;
        this.data = (T) data;
        this.message = message;
        this.errorException = errorException;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;

        Resource<?> resource = (Resource<?>) o;

        if (state != resource.state) return false;
        if (!Intrinsics.areEqual(data, resource.data)) return false;
        if (!Intrinsics.areEqual(message, resource.message)) return false;
        return Intrinsics.areEqual(errorException, resource.errorException);
    }

    @Override
    public int hashCode() {
        // A standard 31-based fold in which a null field adds 0. Two resources of the same state
        // whose other fields are all null therefore hash alike.
        int result = state.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (errorException != null ? errorException.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text starts with "ResourceData(status=" and lists state, data, message and
        // errorException in that order.
        return new StringBuilder("ResourceData(status=").append(state).append(", data=").append(data).append(", message=")
                .append((Object) message).append(", errorException=").append(errorException).append(')').toString();
    }

    /**
     * The loading state, as Kotlin callers write it: Resource.loading().
     */
    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceState.STATE_LOADING, null, null, null, 8);
    }

    /**
     * The success state with its data, as Kotlin callers write it: Resource.success(data).
     */
    public static <T> Resource<T> success(T data) {
        return companion.success(data);
    }

    public static final class Companion {
        public Companion() {
        }

        //Trạng thái khi đang tải dữ liệu (data và mask không được dùng, dữ liệu luôn là null).
        public static Resource loading(Companion companion, Object data, int mask) {
            return new Resource<>(ResourceState.STATE_LOADING, null, null, null, 8);
        }

        //Trạng thái khi thành công
        public final <T> Resource<T> success(T data) {
            // This goes through the mask constructor, so message and errorException are always
            // null on success.
            return new Resource<>(ResourceState.STATE_SUCCESS, data, null, null, 8);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
