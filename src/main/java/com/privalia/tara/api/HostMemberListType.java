package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.HostMember;

import java.util.ArrayList;

/*package*/ final class HostMemberListType extends TypeToken<ArrayList<HostMember>> {
    /**
     * Keeps the generic type ArrayList<HostMember> for Gson when the cached hosts are read.
     */
    final HostMemberApi owner;

    HostMemberListType(HostMemberApi owner) {
        this.owner = owner;
    }
}
