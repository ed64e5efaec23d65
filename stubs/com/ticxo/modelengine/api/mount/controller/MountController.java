// Stand-in: ModelEngine API.
package com.ticxo.modelengine.api.mount.controller;
public class MountController {
}
