package com.torverio.base.base;

/**
 * Page index of BRRepository declared in Java, so Kotlin callers may write both repository.page
 * and repository.getPage().
 */
public abstract class BRRepositoryBase extends BRepository {
    private int pageIndex = 0;

    public int nextPage() {
        return ++pageIndex;
    }

    public int getPage() {
        return pageIndex;
    }

    public void setPage(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
